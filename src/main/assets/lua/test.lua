-- Karaoke templater: read_file(path) reads the .ass the app writes (styles, karaoke lines
-- "Comment: ...,karaoke,{\kNN}text", "code once" lines and the effect's "template syl" /
-- "template line" lines), runs each "code once" text, applies every template to every karaoke
-- line, and writes the file back with the resulting Dialogue lines added under [Events].

-- Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text
local EVENT = "^Comment:%s*([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),(.*)$"

local function parse_time(s)
  local h, m, sec, cs = s:match("(%d+):(%d+):(%d+)%.(%d+)")
  return ((h * 60 + m) * 60 + sec) * 1000 + cs * 10
end

local function format_time(ms)
  local cs = math.floor(ms / 10)
  return string.format("%d:%02d:%02d.%02d", math.floor(cs / 360000), math.floor(cs / 6000) % 60,
    math.floor(cs / 100) % 60, cs % 100)
end

-- Replaces each !expr! with the value of the Lua expression, e.g. !color1! -> &H332211&.
local function eval_text(text)
  return (text:gsub("!(.-)!", function(expr)
    return tostring(assert(load("return " .. expr))())
  end))
end

-- The syllables of a karaoke text: text, start and end in ms from the line's start.
local function syllables(text)
  local list, t = {}, 0
  for k, syl in text:gmatch("{\\k(%d+)}([^{]*)") do
    local dur = tonumber(k) * 10
    if syl ~= "" then
      list[#list + 1] = { text = syl, start_time = t, end_time = t + dur }
    end
    t = t + dur
  end
  return list
end

local function dialogue(layer, start_time, end_time, style, text)
  return string.format("Dialogue: %s,%s,%s,%s,,0,0,0,fx,%s", layer, format_time(start_time),
    format_time(end_time), style, text)
end

function read_file(path)
  local lines, karaoke, templates = {}, {}, {}
  for line in io.lines(path) do
    line = line:gsub("\r$", "")
    lines[#lines + 1] = line
    local layer, start_time, end_time, style, _, _, _, _, effect, text = line:match(EVENT)
    if effect then
      effect = effect:match("^%s*(.-)%s*$")
      if effect == "karaoke" then
        karaoke[#karaoke + 1] = { layer = layer, style = style, text = text,
          start_time = parse_time(start_time), end_time = parse_time(end_time) }
      elseif effect == "code once" then
        assert(load(text, "code once"))()
      elseif effect == "template syl" or effect == "template line" then
        templates[#templates + 1] = { kind = effect:sub(10), layer = layer, text = text }
      end
    end
  end

  local out = {}
  for _, kara in ipairs(karaoke) do
    for _, tpl in ipairs(templates) do
      local tags = eval_text(tpl.text)
      if tpl.kind == "syl" then
        for _, syl in ipairs(syllables(kara.text)) do
          out[#out + 1] = dialogue(tpl.layer, kara.start_time + syl.start_time,
            kara.start_time + syl.end_time, kara.style, tags .. syl.text)
        end
      else
        out[#out + 1] = dialogue(tpl.layer, kara.start_time, kara.end_time, kara.style,
          tags .. kara.text:gsub("{\\k%d+}", ""))
      end
    end
  end

  local file = assert(io.open(path, "w"))
  file:write(table.concat(lines, "\n"), "\n")
  for _, line in ipairs(out) do
    file:write(line, "\n")
  end
  file:close()
end
